/*
 * Application class that starts component initialisation once the base application has started,
 * and that builds a fixed global configuration when asked for one through GlobalConfigFactory.
 */
package com.tornerex.bazhou

import com.sctv.media.base.BaseApplication
import com.sctv.media.global.GlobalConfigFactory
import com.sctv.media.global.GlobalConfigParams
import com.sctv.media.style.common.LazyInitializer

class App: BaseApplication(), GlobalConfigFactory {

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate(), so the base application's own setup has finished before
        // components are initialised.
        LazyInitializer.initComponent(this)
    }

    override fun newGlobalConfig(): GlobalConfigParams {
        return GlobalConfigParams.Builder()
            .environmentType("release")
            .tenant("YOUR_TENANT_ID")
            .isAuthWeibo(false)
            .setCopyright("示例传媒")
            .setICPNumber("蜀ICP备17014898号")
            .setLicenseNumber("51120200087")
            .build()
    }
}
