/*
 * Declares CRUD for TPicture, list queries by id and type or by activity, two void calls taking a
 * picture id, and a post-wall query.
 */
package com.talbetix.faith.network.requestmanagerinterface;

import com.talbetix.faith.network.bean.TList;
import com.talbetix.faith.network.bean.TPicture;

import java.util.List;
import java.util.Map;

public interface TPictureManager {
	public TPicture loadById(int id);
	public TPicture create(TPicture t);
	public TPicture update(TPicture t);
	public boolean remove(TPicture t);
	public List<TPicture> getTPicturesByIdAndType(Integer id, Integer type);
	public void updateTPicture(Integer pictureId, Integer id, Integer type);
	public void addTPicture(Integer pictureId, Integer id, String thumbnail, Integer type);
	/**
	 * Map is a raw type here, so callers must cast its keys and values.
	 */
	public TList<Map> getPostWallPics(Integer id);
	public List<TPicture> getPreviewPicsByActivityId(Integer activityId);
}
