// Stand-in for the CMCC one-tap login SDK's constants (not the library), under the name the app imports: the
// default titles of the carrier terms page, by carrier (mobile, unicom, telecom).
package unnamed;

public class AuthConstants {
    public static final String[] DEFAULT_TITLES = {"中国移动认证服务条款", "中国联通认证服务条款", "中国电信天翼账号服务条款"};
}
