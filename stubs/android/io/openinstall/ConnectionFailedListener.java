package io.openinstall;

// Stand-in for the OpenInstall SDK: connection failure type (named by ApiRequestHandler only)
public interface ConnectionFailedListener {
}
