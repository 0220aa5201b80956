package com.syratec.inf.interfaces;

public interface IdGen {

    /**
     * Создает держатель последовательности long-идентификаторов.
     *
     * @param idMaster
     *            первая часть ключа последовательности
     * @param id
     *            вторая часть ключа последовательности
     * @param from
     *            начальное значение последовательности
     * @param cacheSize
     *            размер кеша генерации
     * @return держатель последовательности
     */
    IdHolder createLongIdHolder(final String idMaster, final String id, final long from, final int cacheSize);

    /**
     * As in createLongIdHolder, from gives the sequence's starting value.
     */
    Long getIdFor(final String idMaster, long from);

    void initLongIdFromTable(String table, String field, long from);

    void initShortIdFromTable(String table, String field, long from);

    Long getIdFor(final String table, final String field, final long from);

    Long getIdFor(final String idMaster);

    /**
     * Returns a Short, unlike the Long overloads, so results must fit in 16 signed bits.
     */
    Short getShortIdFor(final String table, final long from);
}
