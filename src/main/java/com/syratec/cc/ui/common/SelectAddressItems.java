/*
 * Builds an Items bundle over four object storages. Users, speed dials and campaigns are wrapped
 * with converters into their item types, and skills are wrapped unconverted.
 */
package com.syratec.cc.ui.common;

import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.common.selectaddress.CampaignItem;
import com.syratec.cc.ui.common.selectaddress.Items;
import com.syratec.cc.ui.common.selectaddress.SpeedDialItem;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.util.Getter;

public final class SelectAddressItems {
	private SelectAddressItems() {}

	public static
		<UserType extends NamedIdObject<Long>, SpeedDialType extends NamedIdObject<Long>, CampaignType extends NamedIdObject<Long>,
			SkillType extends NamedIdObject<Long>>
				Items create(ObjectStorage<UserType> userStorage, ObjectStorage<SpeedDialType> speedDialStorage,
								ObjectStorage<CampaignType> campaignStorage, ObjectStorage<SkillType> skillStorage,
								Getter<UserType, com.syratec.cc.ui.common.selectaddress.UserItem> userConvertor, Getter<SpeedDialType, SpeedDialItem> speedDialConvertor,
								Getter<CampaignType, CampaignItem> campaignConvertor) {
		// Each converter runs when StorageImpl returns entities, not here.
		Storage<com.syratec.cc.ui.common.selectaddress.UserItem> users = StorageImpl.create(userStorage, userConvertor);
		Storage<SpeedDialItem> speedDials = StorageImpl.create(speedDialStorage, speedDialConvertor);
		Storage<CampaignItem> campaigns = StorageImpl.create(campaignStorage, campaignConvertor);
		// Skills use the one-argument create, which applies TransparentGetter, so their stored
		// objects pass through unchanged and the storage is only typed Storage<?>.
		Storage<?> skills = StorageImpl.create(skillStorage);
		return new Items(users, speedDials, campaigns, skills);
	}

}
