package com.brameza.core.tools

/** The same bus as [LiveDataBus], under the name some screens use. */
typealias EventBus = LiveDataBus
