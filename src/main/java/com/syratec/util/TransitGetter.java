/*
 * Chains two Getters into one: get applies firstLevelGetter to the object and secondLevelGetter to
 * that result, returning null without calling the second getter when the first yields null.
 * Instances come only from create. A null from the second getter, and an exception from either,
 * pass through unchanged.
 */
package com.syratec.util;

public final class TransitGetter<TObject, TFirstLevelField, TSecondLevelField>
  implements Getter<TObject, TSecondLevelField> {
  private final Getter<TObject, TFirstLevelField> firstLevelGetter;
  private final Getter<TFirstLevelField, TSecondLevelField> secondLevelGetter;

  public static <TObject, TFirstLevelField, TSecondLevelField>
  TransitGetter<TObject, TFirstLevelField, TSecondLevelField>
  create(Getter<TObject, TFirstLevelField> firstLevelGetter,
         Getter<TFirstLevelField, TSecondLevelField> secondLevelGetter) {
    return new TransitGetter<>(firstLevelGetter, secondLevelGetter);
  }

  private TransitGetter(Getter<TObject, TFirstLevelField> firstLevelGetter,
                        Getter<TFirstLevelField, TSecondLevelField> secondLevelGetter) {
    this.firstLevelGetter = firstLevelGetter;
    this.secondLevelGetter = secondLevelGetter;
  }

  @Override
  public TSecondLevelField get(TObject obj) throws RuntimeException {
    final TFirstLevelField fieldValue = firstLevelGetter.get(obj);
    return fieldValue != null ? secondLevelGetter.get(fieldValue) : null;
  }
}
