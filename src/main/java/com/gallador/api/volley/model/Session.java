/*
 * Parses a session JSON object whose "status", "is_activate", "role" and "time_record" keys are
 * always required. Further fields are read only when the status is "granted": then
 * "struktur_tniad" is required and "hirarki_name" is optional. When "is_activate" is also "1", a
 * Division is built from "division_id" and "division_name" if both are readable.
 */
package com.gallador.api.volley.model;

import com.gallador.api.volley.host.model.Division;

import org.json.JSONException;
import org.json.JSONObject;

public class Session {
	private String mDurationService;
	private String mStatus;
	private String mActivate;
	private String mRole;
	private String mHirarki;
	private Division mDivision;
	private String mStrukturTniAd;
	private String mKecamatan;
	private String mKelurahan;

	public Session(JSONObject jsonSession) throws JSONException {
		// Prints the raw JSON to standard output before any parsing.
		System.out.println("SESSION USER JSON " + jsonSession.toString());
		
		mStatus = jsonSession.getString("status");
		mActivate = jsonSession.getString("is_activate");
		mRole = jsonSession.getString("role");
		mDurationService= jsonSession.getString("time_record");
		if (mStatus.equals("granted")) {
			mStrukturTniAd = jsonSession.getString("struktur_tniad");
			// Set to empty first, so a missing "hirarki_name" leaves "" rather than null. For any
			// other status it stays null.
			mHirarki = "";
			try{
				mHirarki = jsonSession.getString("hirarki_name");
			}catch(Exception e){}
			
			if (mActivate.equals("1")) {
				// Failures here are swallowed, leaving mDivision null. For example, status
				// "granted" and is_activate "1" with no "division_name" gives a null
				// getDivision().
				try{					
					String divisionId = jsonSession.getString("division_id");
					String divisionName =jsonSession.getString("division_name");
					mDivision = new Division(divisionId, divisionName);
				}catch(Exception e){}
			}
		}
	}

	public String getStatus() {
		return mStatus;
	}

	public String getActivate() {
		return mActivate;
	}
	
	public String getRole(){
		return mRole;
	}

	public String getHirarki() {
		return mHirarki;
	}

	public Division getDivision() {
		return mDivision;
	}
	
	/**
	 * Null unless the status was "granted".
	 */
	public String getStrukturTniAd(){
		return mStrukturTniAd;
	}

	public String getmDurationService() {return mDurationService;}
	
}
