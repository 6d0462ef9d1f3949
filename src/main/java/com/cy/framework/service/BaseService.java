/*
 * Declares an interface whose only member is a logger, which every implementing class inherits as
 * a constant.
 */
package com.cy.framework.service;

import com.cy.framework.action.BaseAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public interface BaseService {

    /**
     * Shared logger, registered under BaseAction
     */
    Log _logger = LogFactory.getLog(BaseAction.class);

}
