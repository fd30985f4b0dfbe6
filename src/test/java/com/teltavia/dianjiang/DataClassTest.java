/*
 * A plain JUnit test that parses JSON answers into two data classes with getDataClassFromStr. That
 * method fills the receiver's own code, msg and data.dataList fields rather than returning a new
 * object.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;

import com.teltavia.dianjiang.dataclass.ConvenienceDataClass;
import com.teltavia.dianjiang.dataclass.HotlineDataClass;

import org.junit.Test;

public class DataClassTest {

	@Test
	public void answerFillsTheObjectItselfWithCodeMsgAndList() {
		HotlineDataClass hotlines = new HotlineDataClass();
		// phone keeps "1,2" as one string. It is not split into separate numbers.
		hotlines.getDataClassFromStr("{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"dataList\":[{\"name\":\"a\",\"phone\":\"1,2\"}]}}");
		assertEquals("0", hotlines.code);
		assertEquals("ok", hotlines.msg);
		assertEquals(1, hotlines.data.dataList.size());
		assertEquals("a", hotlines.data.dataList.get(0).name);
		assertEquals("1,2", hotlines.data.dataList.get(0).phone);
		ConvenienceDataClass services = new ConvenienceDataClass();
		services.getDataClassFromStr("{\"code\":\"1\",\"msg\":\"no\",\"data\":{\"dataList\":[{\"typeName\":\"t\",\"name\":\"n\",\"iconMaxUrl\":\"i\",\"linkUrl\":\"l\"}]}}");
		assertEquals("1", services.code);
		assertEquals("no", services.msg);
		ConvenienceDataClass.ConvenienceInfo info = services.data.dataList.get(0);
		// Joining the four fields lets one assertion check them all.
		assertEquals("t n i l", info.typeName + " " + info.name + " " + info.iconMaxUrl + " " + info.linkUrl);
	}
}
