/*
 * Lets Room keep lists of survey details and of input form elements as JSON text in single
 * columns, using Gson in both directions.
 */
package com.gallador.progresiopandeglang.menusurvey;

import androidx.room.TypeConverter;

import com.gallador.mobile.inputform.model.InputElement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SurveyDBConverter {
	@TypeConverter
	public static List<DataSurveyItem.Detail> listDetailFromString(String value) {
		// The TypeToken carries the generic element type, so Gson builds Detail objects rather
		// than untyped maps.
		Type listType = new TypeToken<List<DataSurveyItem.Detail>>(){}.getType();
		return new Gson().fromJson(value, listType);
	}
	@TypeConverter
	public static String stringFromListDetail(List<DataSurveyItem.Detail> nestedDetails) {
		// A null list is written as the text null, which Gson reads back as a null list.
		return new Gson().toJson(nestedDetails);
	}

	@TypeConverter
	public static List<InputElement>listFormFromString(String value) {
		Type Listtype = new TypeToken<List<InputElement>>(){}.getType();
		return new Gson().fromJson(value, Listtype);
	}
	@TypeConverter
	public static String stringFromListForm(List<InputElement>nestedDetails) {
		return new Gson().toJson(nestedDetails);
	}
}
