/*
 * Eagerly created single java.util.Observable shared through getInstance; the private constructor
 * keeps it the only instance.
 */
package com.talbetix.faith.pollingtask;

import java.util.Observable;

public class MsgObservable extends Observable {

	private static MsgObservable instance = new MsgObservable();

	private MsgObservable() {
	};

	public static MsgObservable getInstance() {
		return instance;
	}
}
