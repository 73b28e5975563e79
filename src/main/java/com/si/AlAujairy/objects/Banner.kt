package com.si.AlAujairy.objects

/**
 * An entry of HomeResponse.banners. Nothing reads its fields, so none are kept.
 */
class Banner
