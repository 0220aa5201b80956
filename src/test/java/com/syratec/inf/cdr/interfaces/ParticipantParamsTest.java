/*
 * Checks the participant parameter builders and their copies, through update, and the fields that
 * may be set only once, on a builder or on built params.
 */
package com.syratec.inf.cdr.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParticipantParamsTest {

	@Test
	void builderMakesParamsAndUpdateCopiesThem() {
		// A mutable list is used so that a change after build can be checked.
		List<Long> skills = new ArrayList<>(Arrays.asList(4L, 5L));
		ACDParticipantParams acd = ACDParticipantParams.builder().setId(10).setCreateTime(1000).setSkillList(skills)
				.setCampaignId(77).setQueueTimeout(30).setIsVoicemailRecording().build();
		// The built params keep 4 and 5 only, so this later addition does not reach them.
		skills.add(6L);

		assertEquals(ParticipantType.ACD, acd.getParticipantType());
		assertEquals(Arrays.asList(4L, 5L), acd.getSkillList());
		assertEquals(4L, acd.getFirstSkill());
		assertEquals(30L, acd.getQueueTimeout());
		// The returned skill list cannot be modified.
		assertThrows(UnsupportedOperationException.class, () -> acd.getSkillList().add(1L));

		// update starts a builder filled from acd, and build gives a new object.
		ACDParticipantParams copy = acd.update().setPreviewTaskId("t1").build();
		assertNotSame(acd, copy);
		assertEquals("t1", copy.getPreviewTaskId());
		// The original is not changed by the copy's setter.
		assertNull(acd.getPreviewTaskId());
		// An empty skill list is stored as null.
		assertNull(ACDParticipantParams.builder().setSkillList(new ArrayList<>()).build().getSkillList());
	}

	@Test
	void setOnceFieldsRefuseASecondValue() {
		// 0 followed by 5 is accepted, but a third, different value is refused.
		ACDParticipantParams.Builder builder = ACDParticipantParams.builder().setCampaignId(0).setCampaignId(5);
		assertThrows(IllegalArgumentException.class, () -> builder.setCampaignId(6));
		builder.setIsVoicemailRecording();
		// The voicemail-recording flag may be set once only.
		assertThrows(IllegalArgumentException.class, builder::setIsVoicemailRecording);

		AgentParticipantParams agent = AgentParticipantParams.builder().setUserId(3).build();
		agent.setId(12);
		// On built params, the id may be set only once; even the same value again throws
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> agent.setId(12));
		agent.setCampaignId(1);
		agent.setCampaignId(1);
		// The same campaign id may be set again, but a different one throws
		// IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> agent.setCampaignId(2));
	}

	@Test
	void updateKeepsTheCallToProcess() {
		// A dynamic proxy gives a ChannelParticipant instance whose methods all return null.
		ChannelParticipant call = (ChannelParticipant) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ChannelParticipant.class}, (proxy, method, args) -> null);
		ACDParticipantParams acd = ACDParticipantParams.builder().setCallToProcess(call).build();
		// The copy holds the same call instance, not an equal one.
		assertSame(call, acd.update().setPreviewTaskId("t1").build().getCallToProcess());
	}
}
