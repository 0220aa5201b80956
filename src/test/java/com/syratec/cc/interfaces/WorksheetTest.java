/*
 * Checks that a worksheet of questions marshals to XML and unmarshals back with the id, name,
 * description and nested option lists intact.
 */
package com.syratec.cc.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.inf.interfaces.CRMFieldDataType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

class WorksheetTest {

    @Test
    void questionsSurviveXmlRoundTripWithNestedOptionLists() throws Exception {
        HashMap<String, Object> options = new HashMap<String, Object>();
        // The second element is itself a list, so the XML must keep the nesting and not flatten
        // it.
        options.put("choices", Arrays.asList("yes", Arrays.asList("no", "later")));
        PDQuestionValue question = new PDQuestionValue(7L, "Interested?", 1, 0, CRMFieldDataType.STRING,
                null, "Ask the customer", options, Collections.<AnswerCriteriaValue>emptyList());

        String xml = new Worksheet(Collections.singletonList(question)).marshall();
        // An empty worksheet from the no-argument constructor is filled by unmarshall.
        Worksheet read = new Worksheet();
        read.unmarshall(xml);

        PDQuestionValue back = read.getQuestions().get(0);
        assertEquals(Long.valueOf(7L), back.getId());
        assertEquals("Interested?", back.getName());
        assertEquals("Ask the customer", back.getDescription());
        // Equality on the list checks both the order and the inner list.
        assertEquals(Arrays.asList("yes", Arrays.asList("no", "later")), back.getOptions().get("choices"));
    }
}
