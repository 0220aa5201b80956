/*
 * REST form of a codec profile: the constructor copies scalar properties from a CodecProfileLocal
 * and decodes its flag word into a nested CodecProfileFlagsRestItem, while the class-level
 * EjbMapping names that source type.
 */
package com.syratec.sat.rest.codecprofile;

import com.syratec.inf.interfaces.CodecProfileLocal;
import com.syratec.sat.crud.CRUDItem;
import com.syratec.sat.rest.IRestItem;
import com.syratec.sat.rest.query.mappers.EjbMapping;

import lombok.Data;

@Data
@EjbMapping(ejbClass = CodecProfileLocal.class)
public final class CodecProfileRestItem implements IRestItem<Long>, CRUDItem<Long> {

    private Long id;

    private String name;

    private CodecProfileFlagsRestItem flags;

    private String codecs;

    /**
     * The ejb property is named PTime, so the mapping differs from the field name only in case.
     */
    @EjbMapping(ejbName = "PTime")
    private Integer ptime;

    private Integer rfc2833PType;

    private String cryptoSuites;

    public CodecProfileRestItem() {
    }

    /**
     * Needs a non-null local; getFlags() is decoded into Booleans rather than kept as a number.
     */
    public CodecProfileRestItem(CodecProfileLocal local) {
        id = local.getId();
        name = local.getName();
        codecs = local.getCodecs();
        ptime = local.getPTime();
        rfc2833PType = local.getRfc2833PType();
        cryptoSuites = local.getCryptoSuites();
        flags = new CodecProfileFlagsRestItem(local.getFlags());
    }

    /**
     * Does nothing, so name, codecs and cryptoSuites keep any surrounding whitespace.
     */
    @Override
    public void trimStringFields() {

    }
}
