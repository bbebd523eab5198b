package com.cb.homeui.anchor;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * The injector that arouter-compiler writes for AnchorProfileActivity's @Autowired fields: each
 * takes the route's extra of its name, keeping its value when the extra is missing.
 */
public class AnchorProfileActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    AnchorProfileActivity substitute = (AnchorProfileActivity)target;
    substitute.anchorId = substitute.getIntent().getIntExtra("anchorId", substitute.anchorId);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    substitute.isFromChatting = substitute.getIntent().getBooleanExtra("isFromChatting", substitute.isFromChatting);
  }
}
