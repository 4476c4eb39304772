package app.messaging

import app.core.AppState

/**
 * The token the server gave this client, kept in the SDK's storage.
 */
class UserCredentials(appState: AppState) {
    private val storedToken = appState.StringValue("user_token", "")

    /**
     * An empty string stands for no token: null is stored as "", and "" reads back as null.
     */
    var token: String?
        get() = storedToken.getValue(this, ::token).ifEmpty { null }
        set(value) = storedToken.setValue(this, ::token, value ?: "")
}
