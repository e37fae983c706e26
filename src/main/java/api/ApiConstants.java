package api;

import main.smart.bus.common.http.other.NetConfig;

/** Fixed server addresses; the agreement pages take the city name at the end. */
public class ApiConstants {
    public static String BASE_URL = NetConfig.INSTANCE.getRetrofitUrl();
    public static String PRIVACY_URL = BASE_URL + "app/agreement/privacy?city=";
    public static String USER_AGREEMENT_URL = BASE_URL + "app/agreement/user?city=";
}
