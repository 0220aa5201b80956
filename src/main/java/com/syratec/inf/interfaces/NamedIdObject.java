/*
 * Joins NamedObject, IdObject and Serializable into one contract and nests two helper classes.
 * Util pulls ids out of collections and turns Long collections into sorted primitive arrays.
 * Factory copies a NamedIdObject, a NamedIdObjectGetter or a converted item into a
 * NamedIdObjectImpl holding just the id and name, and compares two objects by id and name. Every
 * copying create path ends in create(id, name).
 */
package com.syratec.inf.interfaces;

import com.syratec.util.FieldAppender;
import com.syratec.util.Getter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Интерфейс для каталогизации объектов обладающих Id и именем.
 **/
public interface NamedIdObject<TKey> extends NamedObject, IdObject<TKey>, Serializable
{
	public class Util
	{
		/**
		 * Keeps input order, duplicates and null ids; the list is presized to the input size.
		 */
		public static <TKey, V extends NamedIdObject<TKey>> Collection<TKey> getKeys(Collection<V> objects)
		{
			Collection<TKey> result = new ArrayList<TKey>(objects.size());
			for (V object : objects)
			{
				result.add(object.getId());
			}
			return result;
		}

		/**
		 * A null collection gives an empty array, and null elements are dropped; for example, [3,
		 * null, 1, 3] becomes [1, 3, 3].
		 */
		public static long[] toSortedArray(Collection<Long> values)
		{
			if (values == null)
			{
				return new long[0];
			}

			List<Long> notNullValues = new ArrayList<Long>(values.size());
			for (Long value : values)
			{
				if (value != null)
				{
					notNullValues.add(value);
				}
			}

			long[] result = new long[notNullValues.size()];

			int i = 0;
			for (Long value : notNullValues)
			{
				result[i++] = value;
			}
			Arrays.sort(result);
			return result;
		}
	}

	public class Factory
	{
		public static <TKey> NamedIdObject<TKey> create(TKey id, String name)
		{
			return new NamedIdObjectImpl<TKey>(id, name);
		}

		/**
		 * Copies only id and name, so any extra state of the source, such as flags, is lost; the
		 * result is always a NamedIdObjectImpl.
		 */
		public static <TKey> NamedIdObject<TKey> create(NamedIdObject<TKey> value)
		{
			return NamedIdObject.Factory.create(value.getId(), value.getName());
		}

		public static <TKey> NamedIdObject<TKey> create(NamedIdObjectGetter<TKey> getter)
		{
			return NamedIdObject.Factory.create(getter.getNamedIdObject());
		}

		public static <TKey> List<NamedIdObject<TKey>> create(Collection<? extends NamedIdObject<TKey>> values)
		{
			List<NamedIdObject<TKey>> result = new ArrayList<NamedIdObject<TKey>>();
			for (NamedIdObject<TKey> value : values)
			{
				result.add(NamedIdObject.Factory.create(value));
			}
			return result;
		}

		/**
		 * The convertor maps each item to a NamedIdObject, which is then copied, so the list never
		 * holds the convertor's own objects.
		 */
		public static <TKey, TItem> List<NamedIdObject<TKey>> create(Collection<? extends TItem> values, Getter<TItem, NamedIdObject<TKey>> convertor)
		{
			List<NamedIdObject<TKey>> result = new ArrayList<NamedIdObject<TKey>>();
			for (TItem value : values)
			{
				result.add(NamedIdObject.Factory.create(convertor.get(value)));
			}
			return result;
		}

		public static <TKey> List<NamedIdObject<TKey>> createWithGetter(Collection<? extends NamedIdObjectGetter<TKey>> values)
		{
			List<NamedIdObject<TKey>> result = new ArrayList<NamedIdObject<TKey>>();
			for (NamedIdObjectGetter<TKey> value : values)
			{
				result.add(NamedIdObject.Factory.create(value));
			}
			return result;
		}

		/**
		 * Two nulls are equal and a single null is not; otherwise ids must match by equals, and
		 * names must compare as 0 under NamedObjectComparator rather than String.equals.
		 */
		public static <TKey> boolean isEqual(NamedIdObject<TKey> o1, NamedIdObject<TKey> o2)
		{
			if (o1 == null)
			{
				return o2 == null;
			}
			if (o2 == null)
			{
				return false;
			}
			return o1.getId().equals(o2.getId()) && NamedObjectComparator.getInstance().compare(o1, o2) == 0;
		}

		public static class NamedIdObjectImpl<TKey> implements NamedIdObject<TKey>
		{
			private static final long serialVersionUID = 1L;

			private final TKey id;
			private final String name;

			/**
			 * Protected, so code outside this package and its subclasses obtains instances through
			 * Factory.create.
			 */
			protected NamedIdObjectImpl(TKey id, String name)
			{
				this.id = id;
				this.name = name;
			}

			@Override
			public TKey getId()
			{
				return id;
			}

			@Override
			public String getName()
			{
				return name;
			}

			/**
			 * Combines id and name with the usual 31 multiplier, treating null as 0, over the same
			 * fields that equals checks.
			 */
			@Override
			public int hashCode()
			{
				final int prime = 31;
				int result = 1;
				result = prime * result + (id == null ? 0 : id.hashCode());
				result = prime * result + (name == null ? 0 : name.hashCode());
				return result;
			}

			@Override
			public boolean equals(Object obj)
			{
				if (this == obj)
				{
					return true;
				}
				if (obj == null)
				{
					return false;
				}
				// Only NamedIdObjectImpl instances can be equal here, so another NamedIdObject
				// with the same id and name is not; Factory.isEqual compares across
				// implementations.
				if (!(obj instanceof NamedIdObjectImpl<?>))
				{
					return false;
				}
				NamedIdObjectImpl<?> other = (NamedIdObjectImpl<?>) obj;
				if (id == null)
				{
					if (other.id != null)
					{
						return false;
					}
				}
				else if (!id.equals(other.id))
				{
					return false;
				}
				if (name == null)
				{
					if (other.name != null)
					{
						return false;
					}
				}
				else if (!name.equals(other.name))
				{
					return false;
				}
				return true;
			}

			@Override
			public String toString()
			{
				FieldAppender fa = new FieldAppender();
				fa.append("id", id);
				fa.append("name", name);
				return fa.toString();
			}
		}
	}
}
