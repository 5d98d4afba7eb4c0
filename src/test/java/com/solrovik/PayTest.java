/*
 * Follows area, role and order data from the page's bridge and the framework's charge() through to
 * the channel SDK object, whose public fields keep what showPay and setRoleDate last received.
 * enter_with_role sets up login, area and role in the order the pay tests need. Billing answers
 * paid only after MaiySDKManager.setPaid(true); otherwise showPay reports an error.
 */
package com.solrovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belsanex.cn.ganga.base.SFMoney;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.GameInforListen;
import com.mellerel.listen.PayListen;
import com.mellerel.sdk.SdkManager;
import com.obsavik.sdk.MaiySDKManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The page's entergame(), updateRole() and pay(), and the framework's charge(), through the channel chain.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	/**
	 * Role JSON for updateRole. Its roleid does not reach the SDK, which gets the logged-in user
	 * id as roleId instead.
	 */
	private static final String ROLE = "{\"roleid\":\"r9\",\"rolename\":\"阿青\",\"rolelevel\":\"1\",\"rolecreatetime\":\"0\"}";
	/**
	 * Order JSON for pay(), whose price 6 is the amount the SDK is expected to receive as money.
	 */
	private static final String PAY = "{\"cpbill\":\"b1\",\"productid\":\"p1\",\"productname\":\"元宝\",\"productdesc\":\"60元宝\","
			+ "\"serverid\":\"s1\",\"servername\":\"一区\",\"roleid\":\"r9\",\"price\":\"6\",\"rolelevel\":\"1\","
			+ "\"extension\":\"x\",\"rolename\":\"阿青\"}";

	private GamePage game;

	@Before
	public void start() {
		game = new GamePage();
	}

	/**
	 * Logs in, enters an area and sends the role, in the order the pay path checks them: pay
	 * refuses first before login, then before role info.
	 */
	private void enter_with_role() {
		game.login("player1");
		game.bridge.entergame("{\"serverid\":\"s1\",\"servername\":\"一区\"}");
		game.bridge.updateRole(ROLE);
		GamePage.idle();
	}

	@Test
	public void entergame_keeps_the_area_and_answers_the_page() {
		game.bridge.entergame("{\"serverid\":\"s1\",\"servername\":\"一区\"}");
		GamePage.idle();

		// entergame answers the page with status 1 and keeps the area on the SDK manager for later
		// calls.
		assertEquals("javascript:getResult('entergame','{\"status\":\"1\"}')", game.loaded());
		assertEquals("s1", SdkManager.geApi().getArea_id());
		assertEquals("一区", SdkManager.geApi().getArea_name());
	}

	@Test
	public void update_role_reaches_the_channel_and_answers_the_page() {
		List<String> infos = game.received(GameInforListen.ACTION_SUCCESS);

		enter_with_role();

		MaiySDKManager maiyou = game.maiyou();
		// roleId is the logged-in user, not the roleid from ROLE.
		assertEquals("player1", maiyou.roleId);
		assertEquals("阿青", maiyou.roleName);
		assertEquals("1", maiyou.roleLevel);
		assertEquals("s1", maiyou.zoneId);
		assertEquals("一区", maiyou.zoneName);
		// updateRole sends exactly one info-success broadcast.
		assertEquals(1, infos.size());
		assertEquals("javascript:getResult('updaterole','{\"status\":\"1\"}')", game.loaded());

		// the other overloads take the area kept by entergame too
		GameInfor role = new GameInfor();
		// These overloads of game_infor and pay fill area id and name from entergame when the
		// caller leaves them empty.
		SdkManager.geApi().game_infor(role, null);
		assertEquals("s1", role.getArea_id());
		assertEquals("一区", role.getArea_name());
		MellerelPay order = new MellerelPay().setPrice(6).setTitle("元宝");
		SdkManager.geApi().pay(order);
		assertEquals("s1", order.getService_id());
		assertEquals("一区", order.getService_name());
	}

	@Test
	public void role_and_pay_wait_for_login_and_role() {
		// Before login, updateRole shows a toast and nothing reaches setRoleDate, so roleId stays
		// null.
		game.bridge.updateRole(ROLE);
		GamePage.idle();
		assertEquals("supersdk请先进行登录", ShadowToast.getTextOfLatestToast());
		assertNull(game.maiyou().roleId);

		game.bridge.pay(PAY);
		GamePage.idle();
		assertEquals("supersdk请先进行登录", ShadowToast.getTextOfLatestToast());

		game.login("player1");
		game.bridge.pay(PAY);
		GamePage.idle();
		// After login but before role info, pay is refused with the game_infor toast and showPay
		// never runs, which leaves orderId null.
		assertEquals("supersdk请先调用角色信息接口(game_infor)", ShadowToast.getTextOfLatestToast());
		assertNull(game.maiyou().orderId);
	}

	@Test
	public void unpaid_order_ends_in_pay_defeat() {
		enter_with_role();
		List<String> defeats = game.received(PayListen.ACTION_DEFEAT);

		game.bridge.pay(PAY);
		GamePage.idle();

		MaiySDKManager maiyou = game.maiyou();
		// BigDecimal.compareTo ignores scale, so a money string of "6" or "6.00" both match price
		// 6.
		assertEquals(0, new BigDecimal(6).compareTo(new BigDecimal(maiyou.money)));
		assertEquals("元宝", maiyou.productName);
		assertEquals("阿青", maiyou.roleName);
		assertTrue(maiyou.orderId.length() > 0);
		assertEquals(1, defeats.size());
	}

	@Test
	public void paid_order_ends_in_pay_success() {
		enter_with_role();
		List<String> successes = game.received(PayListen.ACTION_SUCCESS);
		// setPaid changes static state that every MaiySDKManager instance shares.
		MaiySDKManager.setPaid(true);

		game.bridge.pay(PAY);
		GamePage.idle();

		assertEquals(1, successes.size());
	}

	@Test
	public void charge_creates_an_order_and_pays_it() {
		final List<String> failures = new ArrayList<String>();
		// The expected money of 13 matches 650 × 2 = 1300 fen, that is 13 yuan. Billing answers
		// unpaid here, so onFailed runs once.
		SFOnlineHelper.charge(game.activity, 650, "月卡", 2, "info", "", new SFOnlinePayResultListener() {
			public void onSuccess(String result) {
			}

			public void onOderNo(String orderNo) {
			}

			public void onFailed(String reason) {
				failures.add(reason);
			}
		});
		GamePage.idle();

		assertEquals(0, new BigDecimal(13).compareTo(new BigDecimal(game.maiyou().money)));
		assertEquals("月卡", game.maiyou().productName);
		assertEquals(1, failures.size());
	}

	@Test
	public void money_turns_fen_into_yuan() {
		// One fen times 3 is 3 fen, which valueOfRMBYuan gives as 0.03 yuan. compareTo keeps the
		// check independent of scale.
		assertEquals(0, new BigDecimal("0.03").compareTo(
				SFMoney.createFromRMBFen(BigDecimal.ONE).multiply(new BigDecimal(3)).valueOfRMBYuan()));
	}
}
