// Stand-in for the streaming library's error holder (com.giantrabbit.nagare.b):
// the message of the last stream failure, shown by the app and reset to "".
package com.giantrabbit.nagare;

public class b {
    public static volatile String b = "";
}
