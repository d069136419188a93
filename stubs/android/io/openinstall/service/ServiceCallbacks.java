package io.openinstall.service;

// Stand-in for the OpenInstall SDK: service callback type (named by ApiRequestHandler only)
public interface ServiceCallbacks {
}
