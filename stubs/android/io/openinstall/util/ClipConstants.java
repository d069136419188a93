package io.openinstall.util;

// Stand-in for the OpenInstall SDK: marker that starts install data on the clipboard
public class ClipConstants {
    public static final String CLIP_MARKER = "openinstall:";
}
