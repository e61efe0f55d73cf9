/*
 * Keeps login, device, location and sync state in the app's default SharedPreferences through
 * static setters and getters, each of which commits synchronously, and holds one process-wide
 * Session in a static field. newInstance marks the user logged in, stores the login type and
 * publishes the new object as the current session. init rebuilds a host session from the stored
 * user id and persist code at startup. close reverses this by clearing the login flag, type, hash
 * and persist code, notifying listeners and dropping the current session. Because the static
 * getters read preferences directly, they work whether or not a Session object exists.
 */
package com.gallador.login.util;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Date;

public class Session {
	/**
	 * Stored in preferences by name(), so renaming a constant makes getType(Context) throw
	 * IllegalArgumentException from Type.valueOf for values saved under the old name.
	 */
	public static enum Type { google, facebook, twitter, host }
    /**
     * In close, only GCM changes the behaviour: it is the one type that lets the globally
     * registered listener fire.
     */
    public static enum CloseType { GCM, Account, Facebook }

	private static final String OLD_DB_VERSION = "old_db_version";
	public static final String TYPE = "type";
	public static final String GOOGLE = "google";
	public static final String FACEBOOK = "facebook";
	public static final String TWITTER = "twitter";
	public static final String HOST = "host";
	public static final String IS_GCM_REGISTERED = "is_gcm_registered";
	public static final String IS_LOGGED_IN = "is_logged_in";
	public static final String IS_INITIAL = "is_initial";
	public static final String USER_ID = "user_id";
	private static final String HASH = "hash";
	public static final String PERSIST_CODE = "persist_code";
	private static final String MOBILE_PHONE = "mobile_phone";
	public static final String GCM = "gcm";
    public static final String TOTAL_POIN = "total_poin";
    public static final String DEVICE_ID = "device_id";
    public static final String LOCATION_PROVIDER = "location_provider";
    public static final String CURRENT_LAT = "current_lat";
    public static final String CURRENT_LNG = "current_lng";
    public static final String LOCATION_TIME = "location_time";
    private static final String SINCE_ID_COMMERCIAL_POI = "since_id";
	
    /**
     * Only reachable through the instance accessors at the end; nothing here sets or clears it
     * when a session is created or closed.
     */
    private GoogleSession mGoogleSession;

    /**
     * The current session; null until newInstance or init succeeds, and reset to null by close.
     */
    private static Session sSession;
    /**
     * Registered through setSessionListener. close calls it only for GCM closes and only when it
     * is a different object from the listener passed to that call, so one listener is not told
     * twice.
     */
    private static OnSessionChangedListener sListener;

    private static final String TAG = Session.class.getSimpleName();
    
    public static void setDBVersion(Context context, int version) {
    	PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(OLD_DB_VERSION, version).commit();
    }
    
    /**
     * Defaults to 1 when no version has been saved yet.
     */
    public static int getDBVersion(Context context){
    	return PreferenceManager.getDefaultSharedPreferences(context).getInt(OLD_DB_VERSION, 1);
    }
    
    /**
     * Set only by the private setType at creation. The static getType(Context) reads preferences
     * instead, so after close the two can disagree.
     */
    private Type mType;

    private final Context mContext;

    private Session(Context context) {
        mContext = context;
    }

    public Type getType() {
        return mType;
    }

    /**
     * Writes the logged-in flag and the type name in one commit before updating the field, so
     * preferences and the object agree once this returns; a null type throws from type.name()
     * before anything is saved.
     */
    private void setType(Type type) {
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .putBoolean(IS_LOGGED_IN, true)
                .putString(TYPE, type.name())
                .commit();
        mType = type;
    }

    public static Session getSesion() {
        return sSession;
    }
    
    /**
     * Creates a session of the given type, saves the logged-in flag and replaces any current
     * session without calling close on it.
     */
    public static Session newInstance(Context context, Type type){
		Session session = new Session(context);
		session.setType(type);
		setLogin(context, true);
		
		sSession = session;
		
		return sSession;
	}
    
    /**
     * Builds a host session from an intent carrying USER_ID and PERSIST_CODE extras, as made by
     * createIntent; a missing extra is stored as null.
     */
    public static Session newInstance(Context context, Intent intent){
    	Session session = new Session(context);
    	session.setType(Type.host);
    	setLogin(context, true);
    	// A null intent makes getStringExtra throw, and the catch swallows it. The session is
    	// still created and logged in, but the stored user id and persist code keep their old
    	// values.
    	try{
    		String userId = intent.getStringExtra(USER_ID);
			String persistCode = intent.getStringExtra(PERSIST_CODE);
			
			setUserId(context, userId);
			setPersistCode(context, persistCode);
		}catch(NullPointerException e){
		}
		sSession = session;

		return sSession;
	}

    public static Intent createIntent(String userId, String persistCode){
    	Intent intent = new Intent();
		intent.putExtra(Session.USER_ID, userId);
		intent.putExtra(Session.PERSIST_CODE, persistCode);
		return intent;
	}
    
	/**
	 * This form leaves PERSIST_CODE out, so newInstance(Context, Intent) stores null for the
	 * persist code.
	 */
	public static Intent createIntent(String userId){
		Intent intent = new Intent();
		intent.putExtra(Session.USER_ID, userId);
		return intent;
	}
    
    public static void setMobilePhone(Context context, String phone) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(MOBILE_PHONE, phone).commit();
	}

	public static String getMobilePhone(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(MOBILE_PHONE, null);
	}
    
    protected static void setLogin(Context context, boolean isLogin){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(IS_LOGGED_IN, isLogin).commit();
	}

	public static void setUserId(Context context, String userId) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(USER_ID, userId).commit();
	}

    public static void setDeviceId(Context context, String deviceId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(DEVICE_ID, deviceId).commit();
    }

    /**
     * Saves latitude, longitude, provider and time as strings in four separate commits. A null
     * location throws before anything is written, while a null date throws after the first three
     * values are already saved.
     */
    public static void setCurrentLocation(Context context, Location location, Date date) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CURRENT_LAT, Double.toString(location.getLatitude())).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CURRENT_LNG, Double.toString(location.getLongitude())).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LOCATION_PROVIDER, location.getProvider()).commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LOCATION_TIME, Long.toString(date.getTime())).commit();
    }

    /**
     * Returns 0 when no location has been stored; otherwise it parses the Double.toString form, so
     * "-6.2" gives -6.2.
     */
    public static double getCurrentLat(Context context) {
        String lat = PreferenceManager.getDefaultSharedPreferences(context).getString(CURRENT_LAT, null);

        if(lat != null) {
            return Double.parseDouble(lat);
        } else {
            return 0;
        }
    }

    public static double getCurrentLng(Context context) {
        String lng = PreferenceManager.getDefaultSharedPreferences(context).getString(CURRENT_LNG, null);

        if(lng != null) {
            return Double.parseDouble(lng);
        } else {
            return 0;
        }
    }

    public static String getLocationProvider(Context context) {
        String provider = PreferenceManager.getDefaultSharedPreferences(context).getString(LOCATION_PROVIDER, null);

        if(provider != null) {
            return provider;
        } else {
            return null;
        }
    }

    /**
     * The time is kept as epoch milliseconds in string form, so "0" gives new Date(0); when
     * nothing is stored the result is null.
     */
    public static Date getLocationTime(Context context) {
        String date = PreferenceManager.getDefaultSharedPreferences(context).getString(LOCATION_TIME, null);

        if(date != null) {
            return new Date(Long.parseLong(date));
        } else {
            return null;
        }
    }
    
	protected static void setHash(Context context, String hash) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(HASH, hash).commit();
	}

	public static void setPersistCode(Context context, String persistCode) {
		Log.d(TAG, "Persist code updated");
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PERSIST_CODE, persistCode).commit();
	}
    
    public static String getUserId(Context context) {
        String userId = PreferenceManager.getDefaultSharedPreferences(context).getString(USER_ID, null);

        if (userId != null) {
            return userId;
        }
        return null;
    }

    public static String getDeviceId(Context context) {
        String deviceId = PreferenceManager.getDefaultSharedPreferences(context).getString(DEVICE_ID, null);

        if (deviceId != null) {
            return deviceId;
        }
        return null;
    }
    
	public static String getHash(Context context) {
		String hash = PreferenceManager.getDefaultSharedPreferences(context).getString(HASH, null);
		if (hash != null) {
			return hash;
		}
		return null;
	}
    
    /**
     * Unlike the other string getters, this returns an empty string rather than null when nothing
     * is stored, so after a close init would put "" into the intent.
     */
    public static String getPersistCode(Context context) {
    	String persistCode = PreferenceManager.getDefaultSharedPreferences(context).getString(PERSIST_CODE, null);
    	if (persistCode != null) {
    		return persistCode;
    	}
    	return "";
    }

	/**
	 * Returns null when no type was saved, including after close, which stores null under TYPE.
	 */
	public static Type getType(Context context){
		String type = PreferenceManager.getDefaultSharedPreferences(context).getString(TYPE, null);
		if(type !=null){
			return Type.valueOf(type);
		}else{
			return null;
		}
	}

	/**
	 * A null type makes type.name() throw, and the catch then stores null under TYPE, which
	 * getType(Context) reads back as null.
	 */
	protected static void setType(Context context, Type type){
		try{
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(TYPE, type.name()).commit();
		}catch(NullPointerException e){
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString(TYPE, null).commit();
		}
	}
	
	/**
	 * Returns false when the flag was never written.
	 */
	public static boolean isLogin(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_LOGGED_IN, false);
	}
	
	public static void setGCMId(Context context, String gcmId){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(GCM, gcmId).commit();
	}
	
	public static String getGCMId(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getString(GCM, "");
	}
	
	public static void setGcmRegistered(Context context, int isRegistered){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(IS_GCM_REGISTERED, isRegistered).commit();
	}
	
	/**
	 * The registration state is an int that is 0 when never set; callers decide what other values
	 * mean.
	 */
	public static int isGCMRegistered(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(IS_GCM_REGISTERED, 0);
	}
	
	public static void setIsInitial(Context context, boolean isInitial){
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(IS_INITIAL, isInitial).commit();
	}
	
	/**
	 * Defaults to true, so a fresh install reports itself as initial until setIsInitial(false) is
	 * called.
	 */
	public static boolean isInitial(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(IS_INITIAL, true);
	}

    public static void setTotalPoin(Context context, int totalPoin){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(TOTAL_POIN, totalPoin).commit();
    }

    public static Integer getTotalPoin(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(TOTAL_POIN, 0);
    }

    public static void setSinceId(Context context, String sinceId){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SINCE_ID_COMMERCIAL_POI, sinceId).commit();
    }

    /**
     * Defaults to the string "0" when no id has been saved.
     */
    public static String getSinceId(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SINCE_ID_COMMERCIAL_POI, "0");
    }
	
	/**
	 * Restores a session only when the stored type is host and the logged-in flag is true. Any
	 * other type, or a false flag, returns null and leaves sSession unchanged.
	 */
	public static Session init(Context context){
		Type type = getType(context);
		boolean isLogin = isLogin(context);
        
		if(type != null && isLogin) {
			switch(type) {
				case host :
					Log.d(TAG, "Session init");
					
					// Goes through the intent path, which writes the stored user id and persist
					// code back unchanged and rewrites the logged-in flag and the host type.
					return newInstance(context, createIntent(getUserId(context), getPersistCode(context)));
			}
		}
		
		return null;
	}
	
	public static void setSessionListener(OnSessionChangedListener listener) {
		sListener = listener;
	}
	
	/**
	 * With a null context nothing is cleared or notified, and the current session is returned
	 * unchanged. Otherwise the passed listener is told first and the return value is null, because
	 * sSession is cleared before getSesion is called.
	 */
	public static Session close(Context context, OnSessionChangedListener listener, CloseType type){
		if(context != null){
			setLogin(context, false);
			// Uses the static setType, which turns the null type into a stored null instead of
			// throwing.
			setType(context, null);
			setHash(context, null);
			setPersistCode(context, null);
				
			Log.e(TAG, "Session close");
		
			if(listener != null) {
				listener.onClose();
			}

			// The static listener fires only for GCM closes, so the "listener null" log also appears
			// when a listener exists but the close type differs.
			if(sListener != null && sListener != listener && type == CloseType.GCM) {
				sListener.onClose();
			}else {
				Log.d(TAG, "listener null");
			}
			
			sSession = null;
		}
		return getSesion();
	}

    public final GoogleSession getGoogleSession() {
        return mGoogleSession;
    }

    public final void setGoogleSession(GoogleSession googleSession) {
        this.mGoogleSession = googleSession;
    }
}
