/*
 * Stores user profile strings and arbitrary string pairs in a private SharedPreferences file, with
 * one shared instance bound to the file named by PREFERENCE_FILE. The init block opens the file
 * and creates one editor that every setter reuses. Each write calls commit, so the value is
 * persisted synchronously before the setter returns. Reads return an empty string when a key is
 * absent.
 */
package sgb.lm.com.commonlib.tools

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences(简单数据持久化)
 *
 */
class SharedPreferencesUtil  constructor(context: Context,fileName:String){


    private val sp : SharedPreferences
    private val editor : SharedPreferences.Editor

    companion object {
        val PREFERENCE_FILE = "user_info"
        private var instance: SharedPreferencesUtil?=null
        /**
         * The first call creates the instance with the given context, and later calls return that
         * instance and ignore their context.
         */
        @Synchronized
        fun getInstance(context: Context): SharedPreferencesUtil {
            if (instance == null) {
                instance = SharedPreferencesUtil(context, PREFERENCE_FILE)
            }
            return instance as SharedPreferencesUtil
        }
    }

    /**
     * Kept under the key User_Name; nickName, avatarUrl and uuid follow the same pattern with
     * their own keys.
     */
    var userName : String?
        get() {
           return sp.getString("User_Name","")
        }
        set(userName) {
            editor.putString("User_Name", userName)
            editor.commit()
        }
    var nickName : String?
        get() {
            return sp.getString("Nick_Name","")
        }
        set(userName) {
            editor.putString("Nick_Name", userName)
            editor.commit()
        }

    var avatarUrl : String?
        get() {
            return sp.getString("url","")
        }
        set(url) {
            editor.putString("url", url)
            editor.commit()
        }

    var uuid : String?
    get() {
        return sp.getString("uuid","")
    }
    set(url) {
        editor.putString("uuid", url)
        editor.commit()
    }

  /**
   * Removes every key in the file, including the profile fields and values written through
   * putValue.
   */
  fun doClear() {
        editor.clear().commit()
    }

    /**
     * Stores under the fixed key phone, while the two-argument overload takes the key from the
     * caller.
     */
    fun putValue( phone: String) {
        editor.putString("phone", phone)
        editor.commit()
    }

    fun putValue( key: String,value: String) {
        editor.putString(key, value)
        editor.commit()
    }

    //读取字符串数据
    fun getValue(phone: String):String{
        return sp.getString(phone,"")
    }




    init {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        editor = sp.edit()
    }

}
