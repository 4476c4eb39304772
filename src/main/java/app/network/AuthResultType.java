/*
 * Gson type token whose getType() yields AuthResult for parsing responses.
 */
package app.network;

import app.model2.AuthResult;

import com.google.gson.reflect.TypeToken;

public class AuthResultType extends TypeToken<AuthResult> {

    public AuthResultType(ApiClient api){}

}
