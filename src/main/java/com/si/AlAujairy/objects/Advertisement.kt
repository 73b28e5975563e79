package com.si.AlAujairy.objects

/**
 * Settings.advertisement. Nothing reads its fields, so none are kept.
 */
class Advertisement
