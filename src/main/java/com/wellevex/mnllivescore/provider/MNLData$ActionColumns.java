package com.wellevex.mnllivescore.provider;

/**
 * Column names for action rows. ACTION_SERIAL_NO is "serialNo" here.
 */
interface MNLData$ActionColumns {
    String ACTION_OTHER_SIDE = "actionOtherSide";
    String NAME = "name";
    String IMAGE_NAME = "imageName";
    String DESCRIPTION = "description";
    String ACTION_SERIAL_NO = "serialNo";
    String ACTION_THIS_SIDE = "actionThisSide";
}
