/*
 * Keeps one request settings object for a service.
 */
package app.chat.util;

import app.http.RequestSettings;

public final class ServiceHolder {
    public final RequestSettings config;

    public ServiceHolder(RequestSettings serviceName) {
        this.config = serviceName;
    }
}
