// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTNotificationMessage): a notification
// the push host showed, for the client it was sent to.
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private final String clientId;
    private final String content;

    public GTNotificationMessage(String clientId, String content) {
        this.clientId = clientId;
        this.content = content;
    }

    public String getClientId() {
        return clientId;
    }

    public String getContent() {
        return content;
    }
}
