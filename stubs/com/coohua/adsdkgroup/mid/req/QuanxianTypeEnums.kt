package com.coohua.adsdkgroup.mid.req

/** Stand-in for the ad SDK's kinds of permission (served nowhere); the app only names the type. */
enum class QuanxianTypeEnums
