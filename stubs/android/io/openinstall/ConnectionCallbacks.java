package io.openinstall;

// Stand-in for the OpenInstall SDK: connection callback type (named by ApiRequestHandler only)
public interface ConnectionCallbacks {
}
