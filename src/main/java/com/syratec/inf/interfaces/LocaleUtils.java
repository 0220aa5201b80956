package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.AdminAppTranslationValue;
import com.syratec.cc.interfaces.AdminConfigTranslationValue;
import com.syratec.cc.interfaces.AppTranslationValue;
import com.syratec.cc.interfaces.ConfigTranslationValue;
import com.syratec.i18n.ObjectTextKey;
import com.syratec.util.StrUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Утилитарные методы для работы с локалями.
 */
public final class LocaleUtils
{
	/*
	 * Карта локалей индексированная по языковым тегам. Пример языкового тега: en-US или ru-RU.
	 */
	private static final Map<String, Locale> locales = createLocales();

	/**
	 * Поиск локали по идентификатору.
	 * 
	 * @param localeId
	 *            - идентификатор локали, пример языкового тега: en-US или ru-RU.
	 * @return Локаль.
	 */
	public static Locale getLocaleByLocaleId(String localeId)
	{
		// The map is built once at class load; a null or unknown tag is absent, so this throws
		// instead of returning null.
		final Locale locale = locales.get(localeId);
		if (locale == null)
		{
			throw new IllegalArgumentException("Unmapped localeId = " + localeId);
		}
		return locale;
	}

	private LocaleUtils()
	{
	}

	private static Map<String, Locale> createLocales()
	{
		final Map<String, Locale> locales = new HashMap<String, Locale>();
		for (Locale locale : Locale.getAvailableLocales())
		{
			// Keys are toLanguageTag forms such as "en-US"; a later locale with the same tag
			// replaces an earlier one.
			locales.put(locale.toLanguageTag(), locale);
		}
		return locales;
	}

	/**
	 * Найти разницу между новой коллекцией переводов для конфигурации и
	 * старой коллекцей переводов.<br>
	 * Функция находит пересечения между новой и старой коллекцией переводов, по ключу [objectField,
	 * objectId, objectType], и возвращает новые переводы, значения которых отличаются от старых.
	 * 
	 * @param oldValues
	 *            - старая коллекция переводов
	 * @param newValues
	 *            - новая коллекция переводов
	 * @return разница между коллекциями.
	 */
	public static Collection<AdminConfigTranslationValue> diffConfigurationTranslations(Collection<ConfigTranslationValue> oldValues, Collection<AdminConfigTranslationValue> newValues)
	{
		Collection<AdminConfigTranslationValue> result = new ArrayList<AdminConfigTranslationValue>();

		// Every old entry with a matching key is checked, so duplicate old entries can add the
		// same new item twice.
		for (AdminConfigTranslationValue vawItem : newValues)
		{
			if(vawItem == null)
			{
				continue;
			}
			
			ObjectTextKey vawItemKey = vawItem.getObjectTextKey();
			
			// New items lacking a field or type are skipped; a null old item or old key throws
			// NullPointerException.
			if(vawItemKey.getObjectField() == null || vawItemKey.getObjectType() == null)
			{
				continue;
			}

			for (ConfigTranslationValue vccItem : oldValues)
			{
				ObjectTextKey vccItemKey = vccItem.getObjectTextKey();

				if (!Objects.equals(vawItemKey.getObjectField(), vccItemKey.getObjectField()))
				{
					continue;
				}
				if (!Objects.equals(vawItemKey.getObjectType(), vccItemKey.getObjectType()))
				{
					continue;
				}
				if (vawItemKey.getObjectId() != vccItemKey.getObjectId())
				{
					continue;
				}

				// Only changed matches are returned; a new item with no old counterpart, or with
				// an unchanged value, is left out.
				if (!StrUtils.equals(vawItem.getValue(), vccItem.getValue()))
				{
					result.add(vawItem);
				}
			}
		}

		return result;
	}

	/**
	 * Найти разницу между новой коллекцией переводов для приложения и
	 * старой коллекцей переводов.<br>
	 * Функция находит пересечения между новой и старой коллекцией переводов, по ключу [key], и
	 * возвращает переводы с новыми значениями, отличающимися от старых.
	 * 
	 * @param oldValues
	 *            - старая коллекция переводов.
	 * @param newValues
	 *            - новая коллекция переводов.
	 * @return разница между коллекциями.
	 */
	public static Collection<AppTranslationValue> diffApplicationTranslations(Collection<AppTranslationValue> oldValues, Collection<AdminAppTranslationValue> newValues)
	{
		Collection<AppTranslationValue> result = new ArrayList<AppTranslationValue>();
		for (AdminAppTranslationValue vawItem : newValues)
		{
			if(vawItem == null)
			{
				continue;
			}
			if (StrUtils.isEmpty(vawItem.getKey()))
			{
				continue;
			}

			for (AppTranslationValue vccItem : oldValues)
			{
				if (!StrUtils.equals(vawItem.getKey(), vccItem.getKey()))
				{
					continue;
				}
				if (!StrUtils.equals(vawItem.getValue(), vccItem.getValue()))
				{
					// Built from the old id, key and comment, with the new value followed by the
					// old value.
					result.add(new AppTranslationValue(vccItem.getId(), vccItem.getKey(), vawItem.getValue(),
							vccItem.getValue(), vccItem.getComment()));
				}
			}
		}
		return result;
	}
}
