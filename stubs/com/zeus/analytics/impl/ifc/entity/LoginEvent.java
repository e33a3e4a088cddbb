// Stand-in: a login analytics event.
package com.zeus.analytics.impl.ifc.entity;

public class LoginEvent {
    private String userId;
    private String event;
    private String detail;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return event + " " + userId + " " + detail;
    }
}
