/*
 * Reads and writes the user id and a login-status string in a private named preference file,
 * separate from the default preferences that AppPrefs uses; each setter commits synchronously
 * before returning.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginPrefs {

    public LoginPrefs(Context context)
    {
        this.context=context;
        prefs = context.getSharedPreferences("RojgarAppPrefrence", Context.MODE_PRIVATE);

    }
    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;


    public String getUserId()
    {
        // Returns an empty string when no id has been stored.
        return prefs.getString("User_Id_key", "");
    }
    public void setUserId(String value)
    {
        editor = prefs.edit();
        editor.putString("User_Id_key", value);
        editor.commit();
    }
    public void setLoginStatus(String value)
    {
        editor = prefs.edit();
        editor.putString("isLogin_key", value);
        editor.commit();
    }


}
