/*
 * Room access to a locally stored survey form table and a survey item table. Each item query
 * returns rows newest first by waktu, and the filtered variants narrow by actor, by waktu, or by
 * both.
 */
package com.gallador.progresiopandeglang.menusurvey;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SurveyDao {
	@Query("SELECT * FROM survey_form")
	List<DataForm>loadForm();

	@Query("DELETE FROM survey_form")
	void deleteForm();

	/**
	 * REPLACE deletes any row with the same primary key and inserts the new one, so saving the
	 * same form again updates it instead of failing.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertForm(DataForm form);

	@Query("SELECT * FROM survey_item ORDER BY waktu DESC")
	List<DataSurveyItem>loadListSurvey();

	/**
	 * LIKE matches the whole value unless the caller adds % wildcards, and SQLite's LIKE ignores
	 * ASCII case, so "abc" also matches "ABC".
	 */
	@Query("SELECT * FROM survey_item WHERE actor LIKE :responden ORDER BY waktu DESC")
	List<DataSurveyItem>loadListSurveyByResponden(String responden);

	@Query("SELECT * FROM survey_item WHERE waktu LIKE :tanggal ORDER BY waktu DESC")
	List<DataSurveyItem>loadListSurveyByTanggal(String tanggal);

	@Query("SELECT * FROM survey_item WHERE actor LIKE :responden AND waktu LIKE :tanggal ORDER BY waktu DESC")
	List<DataSurveyItem>loadListSurvey(String responden, String tanggal);

	/**
	 * date() cuts waktu down to YYYY-MM-DD, so both bounds must use that format; both ends are
	 * inclusive, so equal start and end bounds return every entry from that day at any hour.
	 */
	@Query("SELECT * FROM survey_item WHERE actor LIKE :responden AND date(waktu) >= :tanggal AND date(waktu) <= :tanggalAkhir ORDER BY waktu DESC")
	List<DataSurveyItem>loadListSurveyRange(String responden, String tanggal, String tanggalAkhir);

	@Query("SELECT * FROM survey_item WHERE date(waktu) >= :tanggal AND date(waktu) <= :tanggalAkhir ORDER BY waktu DESC")
	List<DataSurveyItem>loadListSurveyByTanggalRange(String tanggal, String tanggalAkhir);

	@Query("DELETE FROM survey_item WHERE id = :id")
	void deleteSurvey(String id);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertSurvey(DataSurveyItem item);
}
