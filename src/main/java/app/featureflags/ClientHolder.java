/*
 * Holds one error handler lambda as a client.
 */
package app.featureflags;

import app.state.ErrorHandlerLambda;

public final class ClientHolder {
    public final ErrorHandlerLambda client;

    public ClientHolder(ErrorHandlerLambda client) {
        this.client = client;
    }
}
