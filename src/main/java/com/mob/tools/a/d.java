/*
 * Implements g, giving callers device and package details: values from the phone system service,
 * results of a static method on a class loaded by reflection, network interfaces and addresses,
 * intent queries, package and application info, and location calls. Most calls go through
 * ReflectHelper, catch any Throwable, log it to MobLog and return null, -1 or an empty string
 * instead of throwing. The phone service is fetched lazily into b and reused, and the
 * PackageManager lazily into c_2. Package info for the app's own package is memoised in three maps
 * holding results, fetch counts and expiry times.
 */
package com.mob.tools.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.mob.commons.a.o;
import com.mob.tools.MobLog;
import com.mob.tools.utils.ReflectHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class d implements g {

	private Context a_4;
	/**
	 * PackageManager, created on first use by a(String,int) or b(String,int).
	 */
	private PackageManager c_2;
	/**
	 * Phone system service, fetched once and shared by a(), a(int), b(), d() and e().
	 */
	private Object b;
	/**
	 * Own package name; a(String,int) compares against it to decide whether to use the cache.
	 */
	private String g;

	public d(Context context) {
		// The maps are created before a(g, 193) because that call goes through the cache; a
		// failure there is only logged.
		d_2 = new ConcurrentHashMap<String, Object>();
		e = new ConcurrentHashMap<String, Integer>();
		f = new ConcurrentHashMap<String, Long>();
		this.a_4 = context;
		g = context.getPackageName();
		try {
			a(g, 193);
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
	}


	/**
	 * Calls a no-argument method on the phone service only when the SDK is below 29 and the check
	 * on c passes; otherwise, or on any error, returns null.
	 */
	@Override
	public String a() {
		try {
				int version = android.os.Build.VERSION.SDK_INT;
				if (version < 29 && c.a(a_4).b().h(o.a("035BegelOiTeifdefXi'fm6fjEei7m$efghgheffdelfmhehdfkgjeehhidglfghdeefifjfkfjhd"))) {
					if (b == null) {
						b = c("phone");
					}
					String id = (String) a(b, o.a("0116gg-je[gjIjkOefeh!jYfhGi"));
					return id;
				}
		} catch (Throwable e) {
			MobLog.getInstance().w(e);
		}
		return null;
	}

	/**
	 * Same pattern as a(), but passes slot, and the explicit int.class type selects the int
	 * overload rather than one taking Integer.
	 */
	@Override
	public String a(int slot) {
		try {
				int version = android.os.Build.VERSION.SDK_INT;
				if (version < 29 && c.a(a_4).b().h(o.a("035CegelGiIeifdefIi)fm0fj3eiBm5efghgheffdelfmhehdfkgjeehhidglfghdeefifjfkfjhd"))) {
					if (b == null) {
						b = c("phone");
					}
					String id = (String) a(b, o.a("011^ggDjeHgjQjk-efehNj^fh=i"), new Object[]{slot}, new Class[]{int.class});
					return id;
				}
		} catch (Throwable e) {
			MobLog.getInstance().w(e);
		}
		return null;
	}

	@Override
	public String b() {
		try {
				int version = android.os.Build.VERSION.SDK_INT;
				if (version < 29 && c.a(a_4).b().h(o.a("035NegelRi,eifdefJi fmPfjOeiPm%efghgheffdelfmhehdfkgjeehhidglfghdeefifjfkfjhd"))) {
					if (b == null) {
						b = c("phone");
					}
					String id = (String) a(b, o.a("015=gg!je'fiedgdgheheiefgd)jCeifh%i"));
					return id;
				}
		} catch (Throwable e) {
			MobLog.getInstance().w(e);
		}
		return null;
	}

	/**
	 * Invokes a one-argument static method on a reflected class and converts a non-null result to
	 * a string; null or failure gives an empty string, whereas the two-argument form gives null.
	 */
	@Override
	public String a(String name) {
		try {
			Class<?> targetClass = ReflectHelper.importClass(o.a("027Fegel;iMeifdefUi0fmfdghfmfiejghEejmNhheifdKfj(ei@eBef)j_gh"));
			Object obj = ReflectHelper.invokeStaticMethod(targetClass, o.a("003Dgg;je"), name);
			if (obj != null) {
				return String.valueOf(obj);
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return "";
	}

	@Override
	public String a(String name, String defValue) {
		try {
			Class<?> targetClass = ReflectHelper.importClass(o.a("027Pegel9i3eifdef[iQfmfdghfmfiejghHejm8hheifdLfjGei,eCefNj(gh"));
			Object obj = ReflectHelper.invokeStaticMethod(targetClass, o.a("003'ggJje"), name, defValue);
			if (obj != null) {
				return String.valueOf(obj);
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}


	/**
	 * Returns null on failure rather than an empty enumeration, so callers must check for null.
	 */
	@Override
	public Enumeration<NetworkInterface> c() {
		try {
			return NetworkInterface.getNetworkInterfaces();
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}


	@Override
	public List<ResolveInfo> a(Intent intent, int flags) {
		try {
			PackageManager pm = a_4.getPackageManager();
			Object obj = ReflectHelper.invokeInstanceMethod(pm, "queryIntentServices",
					new Object[]{intent, flags}, new Class[]{Intent.class, int.class});
			if (obj != null) {
				return (List<ResolveInfo>) obj;
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	@Override
	public ResolveInfo b(Intent intent, int flags) {
		try {
			PackageManager pm = a_4.getPackageManager();
			Object obj = ReflectHelper.invokeInstanceMethod(pm, "resolveActivity",
					new Object[]{intent, flags}, new Class[]{Intent.class, int.class});
			if (obj != null) {
				return (ResolveInfo) obj;
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}


	/**
	 * For the own package, flags 0, 1, 64 and 128 become 193 so they share one cache entry; a call
	 * with 128 reads key "gpisys-<pkg>-193". The loader uses default null, minimum count 1 and no
	 * expiry. There a NameNotFoundException is caught by the cache and null is returned, while for
	 * other packages it propagates.
	 */
	@Override
	public PackageInfo a(final String name, int flags) throws PackageManager.NameNotFoundException {
		if (c_2 == null) {
			c_2 = a_4.getPackageManager();
		}

		if (name.equals(g)) {
			// 本应用的常用标志统一换成 193，共用同一个缓存项
			if (flags == 0 || flags == 1 || flags == 128 || flags == 64) {
				flags = 193;
			}

			// A final copy is needed because the anonymous loader captures the flags.
			final int checkedFlags = flags;
			return a("gpisys-" + name + "-" + flags, new a<PackageInfo>(null) {

				@Override
				protected PackageInfo b() throws Throwable {
					return c_2.getPackageInfo(name, checkedFlags);
				}
			});
		}

		return c_2.getPackageInfo(name, flags);
	}

	@Override
	public void a(String provider, long minTime, float minDistance, LocationListener listener) {
		try {

				// Runs if the first check on c passes, or, on SDK 29 and above, if the second one
				// does; && binds tighter than ||.
				if (c.a(a_4).b().h(o.a("039=egel2i'eifdefMi;fmHfj9ei-m1efghgheffdelfmfkhghghdfifieeiefhfghdeeflglhgfkfjfhglfg")) || Build.VERSION.SDK_INT >= 29 && c.a(a_4).b().h(o.a("045Oegel$iPeifdefAi-fm-fj.eiWmSefghgheffdelfmfkhghghdfifieegkfkhgikilheglfffggjeeflglhgfkfjfhglfg"))) {
					LocationManager locationManager = (LocationManager) c("location");
					if (locationManager != null) {
						// Arguments are the provider, time, distance and listener plus the Looper
						// from o.a().b().
						ReflectHelper.invokeInstanceMethod(locationManager, o.a("022Dei3jlAedDjVghFe8flfdehegOe%effdelffBfi5egIejDgh"),
								new Object[]{provider, minTime, minDistance, listener, o.a().b()},
								new Class[]{String.class, long.class, float.class, LocationListener.class, Looper.class});
					}
				}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
	}

	@Override
	public Location b(String provider) {
		try {
				// Same gate as the request method; returns the Location only when the reflected
				// call gives a non-null result.
				if (c.a(a_4).b().h(o.a("039=egel<i?eifdef]i:fmAfj8ei3m[efghgheffdelfmfkhghghdfifieeiefhfghdeeflglhgfkfjfhglfg")) || Build.VERSION.SDK_INT >= 29 && c.a(a_4).b().h(o.a("045;egel,i'eifdefEiUfmXfjIeiOmRefghgheffdelfmfkhghghdfifieegkfkhgikilheglfffggjeeflglhgfkfjfhglfg"))) {
					LocationManager locationManager = (LocationManager) c("location");
					if (locationManager != null) {
						Object obj = ReflectHelper.invokeInstanceMethod(locationManager, o.a("020WggXjeZfleggh?eSikelfdgeelflfdeheg;e!effdel"),
								provider);
						if (obj != null) {
							return (Location) obj;
						}
					}
				}
			
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	@Override
	public int d() {
		try {
			if (b == null) {
				b = c("phone");
			}
			int type = (Integer) ReflectHelper.invokeInstanceMethod(b,
					o.a("014Cgg>jeXfg!je^gefdeiekfjejRfj"));
			return type;
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return -1;
	}

	@Override
	public int e() {
		try {
			// Needs SDK 24 or above as well as the check on c.
			int version = android.os.Build.VERSION.SDK_INT;
				if (version >= 24 && c.a(a_4).b().h(o.a("0352egel)iFeifdef6iLfm3fjXei$m<efghgheffdelfmhehdfkgjeehhidglfghdeefifjfkfjhd"))) {
					if (b == null) {
						b = c("phone");
					}
					int type = (Integer) ReflectHelper.invokeInstanceMethod(b, o.a("018KggBje*gjegMe9egfg8je+gefdeiekfjej$fj"));
					return type;
				}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return -1;
	}

	@Override
	public Enumeration<InetAddress> a(NetworkInterface ni) {
		try {
			Object obj = ReflectHelper.invokeInstanceMethod(ni, "getInetAddresses");
			if (obj != null) {
				return (Enumeration<InetAddress>) obj;
			}
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	/**
	 * Not cached, and a NameNotFoundException reaches the caller.
	 */
	@Override
	public ApplicationInfo b(String packageName, int flag) throws PackageManager.NameNotFoundException {
		if (c_2 == null) {
			c_2 = a_4.getPackageManager();
		}
		return c_2.getApplicationInfo(packageName, flag);
	}

	/**
	 * Returns null if getSystemService throws.
	 */
	public Object c(String name) {
		try {
			return a_4.getSystemService(name);
		} catch (Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	/**
	 * ReflectHelper picks the method from the runtime arguments; failures are logged at debug
	 * level and give null.
	 */
	public <T> T a(Object object, String methodName, Object... args) {
		try {
			return ReflectHelper.invokeInstanceMethod(object, methodName, args);
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return null;
	}

	/**
	 * Explicit parameter types select the overload when boxed arguments would be ambiguous.
	 */
	public <T> T a(Object object, String methodName, Object[] args, Class<?>[] types) {
		try {
			return ReflectHelper.invokeInstanceMethod(object, methodName, args, types);
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		return null;
	}


	/**
	 * Cached non-null results by key.
	 */
	private ConcurrentHashMap<String, Object> d_2;
	/**
	 * Number of fetch attempts per key, counting attempts that returned null.
	 */
	private ConcurrentHashMap<String, Integer> e;
	/**
	 * Absolute expiry time in milliseconds, stored only for loaders with a positive ttl.
	 */
	private ConcurrentHashMap<String, Long> f;

	private <T> T a(String key, a<T> call) {
		return a(key, call, false);
	}

	/**
	 * Returns the cached value, fetches again when nothing is cached, it has expired or reload is
	 * set, and falls back to call.a. With minimum count 1 and no ttl, a first fetch returning null
	 * records count 1 and returns the default; later calls see count 1 >= 1 and return the default
	 * without fetching. A non-null first fetch is kept for good. A cache hit does not raise the
	 * count.
	 */
	@SuppressWarnings("unchecked")
	private <T> T a(String key, a<T> call, boolean reload) {
		Object result = null;
		try {
			// 如果未指定 key ，直接执行获取，并且不缓存不统计不控制
			if (key == null) {
				result = call.b();
				return result == null ? call.a : (T) result;
			}

			// 缓存的使用统计
			Integer accessCount = e.get(key);

			// 缓存逻辑开始，先取得当前获取次数，然后再取缓存
			if (accessCount != null) {
				result = d_2.get(key);

				// 缓存为空且获取次数已达到下限时，不再重新获取，直接返回默认值
				if (result == null && accessCount >= call.d_2 && !reload) {
					return call.a;
				}
			}

			// 是否过期了
			Long expire = f.get(key);
			boolean isExpire = false;
			if (expire != null) {
				// Keys without a stored expiry never expire.
				isExpire = System.currentTimeMillis() >= expire;
			}

			// 走到这了，说明需要重新获取，如果请求强制 reload，跳过前面的处理，也需要走重新获取
			if (result == null || isExpire || reload) {
				// 计数法，每一次获取都加 1
				result = call.b();
				if (result != null) {
					// Null results are never stored, so an empty fetch leaves only a count behind.
					d_2.put(key, result);
					if (call.b > 0) {
						f.put(key, System.currentTimeMillis() + call.b);
					}
				}
				// The count goes up whether or not the fetch returned a value; the minimum-count
				// gate above reads it.
				if (accessCount == null) {
					e.put(key, 1);
				} else {
					e.put(key, accessCount + 1);
				}
			}
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}

		// The default is also returned when the fetch threw.
		return result == null ? call.a : (T) result;
	}

	// 带默认值、获取次数下限和有效期（毫秒）的缓存加载器
	private static abstract class a<T> {

		/**
		 * Returned when nothing is cached or the fetch fails.
		 */
		private T a;
		/**
		 * Fetch count at which a still-empty entry stops being fetched again; 1 by default.
		 */
		public int d_2 = 1;
		/**
		 * Lifetime in milliseconds after each successful fetch; 0 or less means no expiry.
		 */
		private long b;

		public a(T value, int minCount, long ttl) {
			this.a = value;
			this.d_2 = minCount;
			this.b = ttl;
		}

		public a(T value, long ttl) {
			this(value, 1, ttl);
		}

		/**
		 * Gives minimum count 1 and ttl 0, so a loaded value never expires.
		 */
		public a(T value) {
			this(value, 0);
		}

		/**
		 * Does the real fetch; it may throw, and the cache catches the Throwable.
		 */
		protected abstract T b() throws Throwable;
	}

}
