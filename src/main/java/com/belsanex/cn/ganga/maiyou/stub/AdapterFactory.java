/*
 * Serves this channel's implementation of each adapter interface. Each accessor creates its object
 * on the first request and returns that same object afterwards. State kept inside an
 * implementation, such as ChargerImpl's current payInfo or UserManagerImpl's listener, therefore
 * lasts for the life of this factory. The null checks are not synchronized.
 */
package com.belsanex.cn.ganga.maiyou.stub;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;

public class AdapterFactory implements IAdapterFactory {

	private ActivityStubImpl activityStubImpl;
	private ChargerImpl chargerImpl;
	private ExiterImpl exiterImpl;
	private UserManagerImpl userManagerImpl;
	private ExtendImpl extend;

	@Override
	public ICharger charger() {
		// A new factory builds a new ChargerImpl, so a payment in progress stays tied to the
		// factory that started it.
		if (this.chargerImpl == null) {
			this.chargerImpl = new ChargerImpl();
		}
		return this.chargerImpl;
	}

	@Override
	public IActivityStub activityStub() {
		if (this.activityStubImpl == null) {
			this.activityStubImpl = new ActivityStubImpl();
		}
		return this.activityStubImpl;
	}

	@Override
	public IExiter exiter() {
		if (this.exiterImpl == null) {
			this.exiterImpl = new ExiterImpl();
		}
		return this.exiterImpl;
	}

	@Override
	public IUserManager userManager() {
		if (this.userManagerImpl == null) {
			this.userManagerImpl = new UserManagerImpl();
		}
		return this.userManagerImpl;
	}

	@Override
	public IExtend extend() {

		if (extend == null)
			extend = new ExtendImpl();
		return extend;
	}

}
