/*
 * Creates IUserData objects from an integer type code. It looks up a class in a static map, filled
 * from UserDataRegistry when this class loads, then instantiates that class by reflection.
 */
package unnamed;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.HashMap;
import java.util.Map;

public class UserDataFactory {

    public static final Map<Integer, Class<? extends IUserData>> userDataClasses = new HashMap<>();

    static {
        userDataClasses.putAll(UserDataRegistry.getUserDataClasses());
    }


    public static IUserData create(int type) {
        try {
            LiveLog.log("user data type : " + type);
            Class<? extends IUserData> classObj = userDataClasses.get(type);
            if (classObj != null) {
                // Needs an accessible no-argument constructor; any failure is caught below, its
                // stack trace printed, and null returned.
                return classObj.newInstance();
            }
            LiveLog.log("Unregistered user data type : " + type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unregistered types and failed instantiations both end here, so callers must check for
        // null.
        return null;
    }

}
