package com.lm.sgb.ui.release

// ReleaseActivity names the cost rows adapter (item_financial) of this package by another name.
typealias FinancialInfoAdapter = HousingInfoAdapter
