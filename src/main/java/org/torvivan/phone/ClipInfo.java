/*
 * Mutable per-clip record: path, millisecond start and end, enabled and selected flags, name, and
 * its cutter.
 */
package org.torvivan.phone;

/*
 * Holds information about a clip.
 */
final class ClipInfo
{
  final cutter cutter;
  String path;
  long startMs;
  long endMs;
  boolean enabled;
  boolean selected;
  String name;

  ClipInfo(final cutter cutter)
  {
    this.cutter = cutter;
  }

}
