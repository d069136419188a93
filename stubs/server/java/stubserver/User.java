// A user record of the stand-in server; tests reach the live record through ReaderApiServer.user(phone).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class User {
    public final int id;
    public String phone, password, nickname, token;
    public String headimgurl = "";      // "" = the server's default avatar
    public String inviteCode, spreadId, jpushRegId;   // as sent at registration
    public int invitedBy;               // id of the user whose share code this one filled in (0: none)
    public String editKey;              // handed out by doForgetPwd step 1 for step 2
    public int sex = 1;
    public int coins;                   // 书币 balance
    public int signDays;                // consecutive sign-in days up to lastSign
    public int signTotal;               // coins got by signing in
    public LocalDate lastSign;
    public final Set<String> unlocked = new HashSet<>();                        // bought chapters "<book_id>/<number>"
    public final LinkedHashMap<String, String> shelf = new LinkedHashMap<>();   // book_id -> time added (oldest first)
    public final LinkedHashMap<String, JSONObject> history = new LinkedHashMap<>();  // book_id -> {number, time} (oldest first)
    public final List<JSONObject> consume = new ArrayList<>(), feedback = new ArrayList<>();

    User(int id, String phone, String password) {
        this.id = id;
        this.phone = phone;
        this.password = password;
        this.nickname = "书友" + id;
    }
}
