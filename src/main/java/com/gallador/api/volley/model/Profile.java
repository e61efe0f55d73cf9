/*
 * Parses a user profile JSON object into string fields, each read once with getString in the
 * constructor and exposed through getters. Any missing key throws JSONException, so a Profile
 * exists only when all twenty-two keys are present. The JSON key names often differ from the field
 * and getter names, so changing the server format means checking each getString line against its
 * getter.
 */
package com.gallador.api.volley.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile {
	
	private static final String TAG = Profile.class.getSimpleName();
	
	private final String mUsername;
	private final String mFirstName;
	private final String mLastName;
	private final String mEmailAddress;
	private final String mPosition;
	private final String mImagePath;
	
	private final String mCompanyName;
	private final String mHandphone;
	private final String mBirthdate;
	private final String mOfficeAddress;
	private final String mOfficeNumber;

	private final String mAddress;
	private final String mHomephone;
	
	/**
	 * These two fields are the only ones not final. Their empty-string initialisers are always
	 * overwritten by the constructor, or lost along with the object when it throws.
	 */
	private  String mNrp = "";
	private  String mGender = "";
	private final String mKecamatan;
	private final String mKelurahan;
	private final String mRw;
	private final String mRt;
	private final String mAwal;
	private final String mAkhir;
	private final String mbirthPlace;

	public String getMbirthPlace() {
		return mbirthPlace;
	}

	public String getmAwal() {
		return mAwal;
	}

	public String getmAkhir() {
		return mAkhir;
	}

	public Profile(JSONObject profile) throws JSONException {
		
		// Logs the raw JSON at debug level before parsing, so the input is visible even when a key
		// is missing.
		Log.d(TAG + "PROFILE MODEL", profile.toString());
		mUsername = profile.getString("user_name");
		mFirstName = profile.getString("first_name");
		mLastName = profile.getString("last_name");
		mEmailAddress = profile.getString("email");
		// The "job" key becomes the position returned by getPosition.
		mPosition = profile.getString("job");
		// The "photo_profile" key backs getImagePath.
		mImagePath = profile.getString("photo_profile");
		mCompanyName = profile.getString("company_name");
		mHandphone = profile.getString("mobile_phone");
		mBirthdate = profile.getString("birth_date");
		mOfficeAddress = profile.getString("company_address");
		mOfficeNumber = profile.getString("office_phone");
		mAddress = profile.getString("address");
		mHomephone = profile.getString("home_phone");
		mNrp = profile.getString("nrp");
		mGender = profile.getString("gender");
		mKecamatan = profile.getString("kecamatan");
		// The mKelurahan field takes the "desa" key, not a key of its own name.
		mKelurahan = profile.getString("desa");
		mRw = profile.getString("rw");
		mRt = profile.getString("rt");
		// The "jabatan_awal" and "jabatan_akhir" keys back getmAwal and getmAkhir.
		mAwal = profile.getString("jabatan_awal");
		mAkhir = profile.getString("jabatan_akhir");
		mbirthPlace = profile.getString("birth_place");
	}

	public String getmUsername() {
		return mUsername;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public String getLastName() {
		return mLastName;
	}

	public String getEmailAddress() {
		return mEmailAddress;
	}

	public String getCompanyName() {
		return mCompanyName;
	}

	public String getHandphone() {
		return mHandphone;
	}

	public String getBirthdate() {
		return mBirthdate;
	}

	public String getOfficeAddress() {
		return mOfficeAddress;
	}

	public String getOfficeNumber() {
		return mOfficeNumber;
	}
	
	public String getImagePath() {
		return mImagePath;
	}

	public String getAddress() {
		return mAddress;
	}

	public String getHomephone() {
		return mHomephone;
	}

	public String getPosition() {
		return mPosition;
	}

	public String getNrp() {
		return mNrp;
	}

	public String getGender() {
		return mGender;
	}

	public String getKecamatan() {
		return mKecamatan;
	}

	public String getKelurahan() {
		return mKelurahan;
	}

	public String getmRw() {
		return mRw;
	}

	public String getmRt() {
		return mRt;
	}

	/**
	 * Returns true only for a null reference and performs no other check.
	 */
	private boolean checkNull(Object obj){
		if(obj==null){
			return true;
		}else{
			return false;
		}
	}
}
