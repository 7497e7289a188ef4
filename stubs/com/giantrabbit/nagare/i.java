// Stand-in for the streaming library's recording id holder (com.giantrabbit.nagare.i):
// the id of the current recording, used in the file name "VRADIOSTREAMER" + s + ".mp3".
package com.giantrabbit.nagare;

public class i {
    public static volatile String s;
}
