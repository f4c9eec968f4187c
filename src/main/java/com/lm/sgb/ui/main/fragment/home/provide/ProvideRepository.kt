/*
 * Gives the view model the ProvideRemoteDataSource as remoteDataSource via BaseRepositoryRemote.
 */
package com.lm.sgb.ui.main.fragment.home.provide

import sgb.lm.com.commonlib.base.repository.BaseRepositoryRemote

class ProvideRepository(repo: ProvideRemoteDataSource) : BaseRepositoryRemote<ProvideRemoteDataSource>(repo)
