/*
 * Holds an authentication reply parsed by Gson: a code, a token, whether the user is already
 * registered, and an image value that has no getter.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class AuthResult {

    @SerializedName("code")
    private String code;

    @SerializedName("token")
    private String token;

    @SerializedName("isRegister")
    private boolean isRegister;

    @SerializedName("image")
    private String image;

    public AuthResult()
    {
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegister() {
        return isRegister;
    }
}
