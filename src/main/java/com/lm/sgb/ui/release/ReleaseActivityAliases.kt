package com.lm.sgb.ui.release

// ReleaseActivity names these classes of this package by other names: the check-in date picker
// (housing_check_time), the signing-term picker (housing_signing_time_et) and the cost rows
// adapter (item_financial).
internal typealias InitJetListener3 = TimePickerClickListener
internal typealias InitJetListener5 = OptionsClickListener
typealias FinancialInfoAdapter = HousingInfoAdapter
