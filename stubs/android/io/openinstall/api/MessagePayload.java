package io.openinstall.api;

// Stand-in for the OpenInstall SDK: message content (data such as a Uri, listener, timeout in seconds)
public class MessagePayload {

    private final Object data;
    private final Object listener;
    private final long timeout;

    public MessagePayload(Object data, Object listener, long timeout) {
        this.data = data;
        this.listener = listener;
        this.timeout = timeout;
    }

    public Object getData() {
        return data;
    }

    public Object getListener() {
        return listener;
    }

    public long getTimeout() {
        return timeout;
    }
}
