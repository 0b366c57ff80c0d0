// Stand-in for MobSDK's MobTools: the device-info interface that the project's com/mob/tools/a/d.java
// implements, written from d's @Override methods.
package com.mob.tools.a;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationListener;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;

public interface g {
    String a();

    String a(int slot);

    String b();

    String a(String name);

    String a(String name, String defValue);

    Enumeration<NetworkInterface> c();

    List<ResolveInfo> a(Intent intent, int flags);

    ResolveInfo b(Intent intent, int flags);

    PackageInfo a(String name, int flags) throws PackageManager.NameNotFoundException;

    void a(String provider, long minTime, float minDistance, LocationListener listener);

    Location b(String provider);

    int d();

    int e();

    Enumeration<InetAddress> a(NetworkInterface ni);

    ApplicationInfo b(String packageName, int flags) throws PackageManager.NameNotFoundException;
}
