/*
 * Holds one shared sorted map from integer keys to strings, which starts empty. init replaces it
 * with a copy of its argument, and getPhonePrefixMap returns a copy. Callers therefore never hold
 * the stored map itself.
 */
package com.syratec.cc.ui.common;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Класс, вспомогательных функций работы с телефонами
 */
public final class PhoneUtils {
	private SortedMap<Integer, String> phonePrefixMap = new TreeMap<Integer, String>();

	private static final PhoneUtils INSTANCE = new PhoneUtils(new TreeMap<Integer, String>());

	private PhoneUtils(SortedMap<Integer, String> phonePrefixMap) {
		super();
		this.phonePrefixMap.clear();
		this.phonePrefixMap.putAll(phonePrefixMap);
	}

	public static PhoneUtils getInstance() {
		return INSTANCE;
	}

	public synchronized void init(SortedMap<Integer, String> phonePrefixMap) {
		// A null argument throws NullPointerException from the TreeMap constructor.
		this.phonePrefixMap = new TreeMap<Integer, String>(phonePrefixMap);
	}

	public synchronized SortedMap<Integer, String> getPhonePrefixMap() {
		return new TreeMap<Integer, String>(phonePrefixMap);
	}
}
