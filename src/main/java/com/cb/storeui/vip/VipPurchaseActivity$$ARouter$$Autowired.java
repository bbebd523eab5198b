package com.cb.storeui.vip;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * The injector that arouter-compiler writes for VipPurchaseActivity's @Autowired fields (it predates AndroidX,
 * so it is not run): ARouter.inject(this) finds it by this name and fills the fields from the extras.
 */
public class VipPurchaseActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    VipPurchaseActivity substitute = (VipPurchaseActivity) target;
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
  }
}
