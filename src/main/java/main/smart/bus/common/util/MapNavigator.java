/*
 * Opens a route between two points in one of three map apps by building that app's URI and firing
 * a view intent. Coordinates come in as BD-09. The Baidu link passes them unchanged with
 * coord_type bd09ll. The Gaode and Tencent links first run both points through toGcj02, then use
 * index 0 as latitude and index 1 as longitude.
 */
package main.smart.bus.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Route planning in the map apps, from start to end (BD-09, as the Baidu map gives them); Gaode
 * and Tencent take GCJ-02.
 */
public class MapNavigator {

    public static void openBaiduMap(Context context, double startLat, double startLon, String startName,
                                    double endLat, double endLon, String endName) {
        open(context, "baidumap://map/direction?origin=name:" + startName + "|latlng:" + startLat + "," + startLon
                + "&destination=name:" + endName + "|latlng:" + endLat + "," + endLon
                + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName());
    }

    public static void openGaodeMap(Context context, double startLat, double startLon, String startName,
                                    double endLat, double endLon, String endName) {
        double[] start = toGcj02(startLat, startLon);
        double[] end = toGcj02(endLat, endLon);
        open(context, "amapuri://route/plan/?sourceApplication=" + context.getPackageName() + "&slat=" + start[0] + "&slon=" + start[1]
                + "&sname=" + startName + "&dlat=" + end[0] + "&dlon=" + end[1] + "&dname=" + endName + "&dev=0&t=0");
    }

    public static void openTencentMap(Context context, double startLat, double startLon, String startName,
                                      double endLat, double endLon, String endName) {
        double[] start = toGcj02(startLat, startLon);
        double[] end = toGcj02(endLat, endLon);
        open(context, "qqmap://map/routeplan?type=drive&from=" + startName + "&fromcoord=" + start[0] + "," + start[1]
                + "&to=" + endName + "&tocoord=" + end[0] + "," + end[1] + "&referer=" + context.getPackageName());
    }

    private static void open(Context context, String uri) {
        // The intent carries no new-task flag, so context must be an Activity. If no installed app
        // handles the scheme, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** BD-09 to GCJ-02: {latitude, longitude}. */
    static double[] toGcj02(double lat, double lon) {
        // Removes the BD-09 offset, converts to polar form with small sine and cosine corrections
        // on radius and angle, then converts back to latitude and longitude. For (39.915, 116.404)
        // the offset gives y = 39.909 and x = 116.3975, and the corrections move the result less
        // than 0.0004 degrees from that point.
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000 / 180);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000 / 180);
        return new double[] {z * Math.sin(theta), z * Math.cos(theta)};
    }
}
